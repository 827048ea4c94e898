// Jetify.java IN OUT: rewrites the android.support references of a jar or AAR to androidx with
// Jetifier's default mapping (jetifier-processor). Run as a source file: java -cp CP Jetify.java IN OUT
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Collections;

public class Jetify {
    public static void main(String[] args) {
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        // not reversed, not the support library itself, fallback for unmapped types, no ambiguous
        // packages, keep signatures, no data binding
        Processor processor = Processor.Companion.createProcessor3(config, false, false, true, false, false, null);
        processor.transform2(Collections.singleton(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
