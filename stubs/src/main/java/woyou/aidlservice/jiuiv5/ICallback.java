package woyou.aidlservice.jiuiv5;

import android.os.IInterface;

/**
 * Stand-in for the Sunmi (woyou) printer service's AIDL result callback; the code passes only null.
 */
public interface ICallback extends IInterface {
}
