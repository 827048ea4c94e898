/*
 * Binds to an external decoder service and forwards scan requests to it over the ICortexDecoder
 * binder. initDecoder creates the single instance, whose constructor starts the bind, but the
 * binder only arrives later through mConnection, so the first request may find none yet. Every
 * scan method rebinds through checkSelf when the binder is dead, stores the caller's callback,
 * wraps the remote call in a Runnable kept in runnable, and posts it on the shared static handler,
 * at once when the binder answers and after 1000 ms otherwise. Results return through
 * MyIScanCallBack to the stored callback, and onDestroy unbinds and cancels the pending request.
 */
package com.ixritec.cortexdecodersdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.codecorp.decoder.CortexDecoderLibrary;
import com.codecorp.symbology.Symbologies.*;
import com.ixritec.cortexdecoderservice.CustomView;
import com.ixritec.cortexdecoderservice.ICortexDecoder;
import com.ixritec.cortexdecoderservice.IScanCallBack;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

/**
 * 该类封装了使用服务的细节调用，扫描接口由IScanner定义
 */
public class ScanDecoderLibrary implements IScanner{
    private static final String TAG = "ScanDecoderLibrary";
    /**
     * Null until onServiceConnected runs, and set back to null on disconnect, in onDestroy or when
     * checkSelf finds it dead; every remote call is made only after isBinderAlive has passed.
     */
    private ICortexDecoder cortexDecoderBinder;
    /**
     * Result of the last bindService call; onDestroy only unbinds while it is true, so a second
     * onDestroy does nothing.
     */
    private  boolean isBind;
    private Context context;
    private static ScanDecoderLibrary library;
    /**
     * Callback of the latest scan request; each request replaces it, and MyIScanCallBack reads it
     * when a result arrives, not when the request was made.
     */
    private IScannerCallBack callback;
    /**
     * Shared by all instances and bound to the Looper of the thread that first loads this class,
     * which must have one, so posted requests run on that thread; the Callback returning false
     * does not affect posted Runnables, which run directly.
     */
    private      static  Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });
    /**
     * Request most recently posted on handler; onDestroy cancels only this one, and the scanCode
     * retry loop stops once a newer request replaces it.
     */
    private Runnable runnable;

    /**
     * Returns one process-wide instance. The application context of the first call is kept and
     * later contexts are ignored.
     */
    public static  ScanDecoderLibrary initDecoder(Context context){
        if(library == null){
            library = new ScanDecoderLibrary(context);
        }
        return library;
    }

    private ScanDecoderLibrary(Context context) {
        // The application context outlives any Activity passed in, so the static instance and its
        // binding do not depend on that Activity's lifetime.
        this.context = context.getApplicationContext();
        startDecoderService();
    }

    //启动扫码服务
    private void startDecoderService() {
        // The package set below makes this an explicit intent that reaches only the decoder
        // service app, which Android requires for binding to a service.
        Intent intent = new Intent("com.ixritec.cortexdecoderservice.CortexDecoderService");
        intent.setPackage("com.ixritec.cortexdecoderservice");
        intent.setFlags(8388608);
        // BIND_AUTO_CREATE starts the service if needed; the call only reports whether the bind
        // was accepted, and the binder itself arrives later in mConnection.onServiceConnected.
        isBind  = context.bindService(intent,mConnection,Context.BIND_AUTO_CREATE);
    }

    /**
     * Example: called right after initDecoder, checkSelf sees a null binder and binds once more,
     * then the first attempt runs at 1000 ms and, if onServiceConnected has still not run, again
     * at 2000 ms.
     */
    @Override
    public void scanCode(boolean continuScan,IScannerCallBack iScannerCallBack) {
        Log.d(TAG,"scanCode: ");
        // Rebinds when the service is gone, so the delayed attempt below can find a fresh binder.
        checkSelf();
        callback = iScannerCallBack;
        runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    if(isBinderAlive()){
                        // A new MyIScanCallBack is made per attempt, but every one forwards to the
                        // shared callback field.
                        cortexDecoderBinder.scanCode(continuScan,new MyIScanCallBack());
                    } else if(runnable == this){
                        handler.postDelayed(this,1000);
                    }
                } catch (RemoteException e) {
                    // A RemoteException is only logged; the callback is not told.
                    e.printStackTrace();
                }
            }
        };
        // Without a live binder the request is retried every 1000 ms until bound, replaced by a
        // newer request or cancelled.
        if(isBinderAlive()) {
            handler.post(runnable);
        }else{
            handler.postDelayed(runnable,1000);
        }
    }

    /**
     * Like scanCode with a symbology filter, but the Runnable makes one attempt: if the binder is
     * still not alive after the 1000 ms delay, the request ends without reaching the service or
     * the callback. The symbologys array is captured by reference, so changes made to it before
     * the attempt are what the service receives.
     */
    @Override
    public void scanCodeFilter(boolean continuScan,int[]symbologys, IScannerCallBack iScannerCallBack) {
        Log.d(TAG,"scanCode: ");
        checkSelf();
        callback = iScannerCallBack;
        runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    if(isBinderAlive()){
                        cortexDecoderBinder.scanCodeFilter(continuScan,symbologys,new MyIScanCallBack());
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        };
        if(isBinderAlive()) {
            handler.post(runnable);
        }else{
            handler.postDelayed(runnable,1000);
        }
    }

    /**
     * Sends the layout and container resource ids of this app, together with its package name, in
     * a CustomView; when unbound it makes only one attempt after 1000 ms, with no retry.
     */
    @Override
    public void scanCodeWithLayout(boolean continuScan, int resourceid, int containerid, IScannerCallBack iScannerCallBack) {
        Log.d(TAG,"scanCodeWithLayout: ");
        checkSelf();
        callback = iScannerCallBack;
        runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    if(isBinderAlive()){
                        // The CustomView is filled when the attempt runs, so it carries the
                        // package name of the application context.
                        CustomView customView = new CustomView();
                        customView.customLayoutId = resourceid;
                        customView.containerViewId = containerid;
                        customView.pkgName = context.getPackageName();
                        cortexDecoderBinder.scanCodeWithLayout(continuScan,customView,new MyIScanCallBack());
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        };
        if(isBinderAlive()) {
            handler.post(runnable);
        }else{
            handler.postDelayed(runnable,1000);
        }
    }

    /**
     * Combines scanCodeWithLayout and scanCodeFilter, with the same single delayed attempt when
     * the binder is not alive.
     */
    @Override
    public void scanCodeWithLayoutFilter(boolean continuScan, int[] symbologys, int resourceid, int containerid, IScannerCallBack iScannerCallBack) {
        Log.d(TAG,"scanCodeWithLayoutFilter: ");
        checkSelf();
        callback = iScannerCallBack;
        runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    if(isBinderAlive()){
                        CustomView customView = new CustomView();
                        customView.customLayoutId = resourceid;
                        customView.containerViewId = containerid;
                        customView.pkgName = context.getPackageName();
                        cortexDecoderBinder.scanCodeWithLayoutFilter(continuScan,symbologys,customView,new MyIScanCallBack());
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        };
        if(isBinderAlive()) {
            handler.post(runnable);
        }else{
            handler.postDelayed(runnable,1000);
        }
    }

    /**
     * Like scanCode but passes identifyTarget to the service; it logs nothing on entry and, when
     * unbound, makes only the one delayed attempt.
     */
    @Override
    public void scanCodeIdentifyTarget(boolean continuScan, boolean identifyTarget, IScannerCallBack iScannerCallBack) {
        checkSelf();
        callback = iScannerCallBack;
        runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    if(isBinderAlive()){
                        cortexDecoderBinder.scanCodeIdentifyTarget(continuScan,identifyTarget,new MyIScanCallBack());
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        };
        if(isBinderAlive()) {
            handler.post(runnable);
        }else{
            handler.postDelayed(runnable,1000);
        }
    }

    /**
     * The static instance is kept after this, so a later scan call through initDecoder finds a
     * null binder and binds again via checkSelf.
     */
    @Override
    public void onDestroy() {
        if(isBind) {
            isBind = false;
            context.unbindService(mConnection);
            handler.removeCallbacks(runnable);
            cortexDecoderBinder = null;
        }
    }

    private  void  checkSelf(){
        // 服务不在线时重新绑定服务
        if(!isBinderAlive()){
            // Clearing the dead binder means only onServiceConnected of the new bind can make it
            // non-null again.
            cortexDecoderBinder = null;
            // The new bind uses the same mConnection, and isBind takes its result.
            startDecoderService();
        }
    }

     /**
      * Binder stub the service calls with each result; it passes status and message unchanged to
      * the callback field as it stands at delivery, so a result of an earlier request that arrives
      * after a newer request goes to the newer callback. Calls from another process arrive on a
      * binder thread, not on the handler's thread.
      */
     class MyIScanCallBack extends IScanCallBack.Stub{

        @Override
        public void onResult(int status, String msg) {
             callback.onResult(status,msg);
        }
    }

    /**
     * 判断服务是否在线
     */
    private boolean isBinderAlive(){
        if(cortexDecoderBinder != null){
            IBinder binder = cortexDecoderBinder.asBinder();
            // isBinderAlive only checks the local view of the remote process while pingBinder
            // makes a round trip to it, and both must pass.
            if(binder.isBinderAlive() && binder.pingBinder()){
                Log.d(TAG,"isBinderAlive: true");
                return true;
            }
        }
        Log.e(TAG,"isBinderAlive: false");
        return false;
    }



    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface wraps the raw IBinder in a proxy, or returns the local object when the
            // service runs in this process.
            cortexDecoderBinder = ICortexDecoder.Stub.asInterface(service);
            Log.d(TAG,"CortexDecoderService onServiceConnected: service 连接成功 ");

        }
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the binder here makes the next scan request rebind through checkSelf.
            cortexDecoderBinder = null;
            Log.d(TAG,"CortexDecoderService onServiceDisconnected: service 连接失败");

        }
    };

    /**
     * Returns false for a null file or a read error, and true once the text has been passed to
     * loadLicenseFile; the activation outcome is not checked here.
     */
    private boolean activateByV2CFile(CortexDecoderLibrary object, File licenceFile) {
        Log.d(TAG,"activateByV2CFile: "+(licenceFile == null ? "licenceFile is null" :licenceFile.getPath()));
        if (licenceFile != null) {
            try {
                FileReader licenseFileReader = new FileReader(licenceFile);
                BufferedReader bufferedReader = new BufferedReader(licenseFileReader);
                StringBuilder stringBuilder = new StringBuilder();
                String currentLine = null;
                // readLine drops each line ending and a newline is appended after every line, so A
                // CRLF B is passed on as A LF B LF: endings become LF and a final one is always
                // present.
                while ((currentLine = bufferedReader.readLine()) != null) {
                    stringBuilder.append(currentLine);
                    stringBuilder.append('\n');
                }
                object.loadLicenseFile(stringBuilder.toString());
                Log.d(TAG,"activateByV2CFile: 用激活文件激活。。。等待结果。。。");
                return true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }
    /**
     * 初始化扫描条码种类
     */
    private void initCortexSymbologies() {
        Log.d(TAG, "initCortexSymbologies: ");
        // Each symbology is set up by filling a fresh Properties object and committing it with
        // saveProperties; fields left unset keep the class defaults.
        UPCAProperties upcaProperties = new UPCAProperties();
        // UPC-A is the only one to decode both 2- and 5-digit supplementals; UPC-E, EAN-13 and
        // EAN-8 turn them off.
        upcaProperties.supplemental2DigitDecodingEnabled = true;
        upcaProperties.supplemental5DigitDecodingEnabled = true;
        upcaProperties.enabled = true;
        upcaProperties.saveProperties();

        UPCEProperties upceProperties = new UPCEProperties();
        upceProperties.enabled = true;
        upceProperties.supplemental2DigitDecodingEnabled = false;
        upceProperties.supplemental5DigitDecodingEnabled = false;
        upceProperties.addSpaceEnabled = false;
        upceProperties.requireSupplemental = false;
        upceProperties.expansionEnabled = false;
        upceProperties.saveProperties();

        Code128Properties code128Properties = new Code128Properties();
        code128Properties.enabled = true;
        code128Properties.saveProperties();

        Code39Properties code39Properties = new Code39Properties();
        code39Properties.enabled = true;
        // Code 39 checks its checksum, decodes full ASCII and strips start and stop characters.
        code39Properties.checksumProperties = Code39PropertiesChecksum.Code39PropertiesChecksum_Enabled;
        code39Properties.asciiModeEnabled = true;
        code39Properties.stripStartStopCharactersEnabled = true;
        code39Properties.saveProperties();


        QRProperties qrProperties = new QRProperties();
        qrProperties.enabled = true;
        qrProperties.mirrorDecodingEnabled = true;
        qrProperties.model1DecodingEnabled = true;
        qrProperties.saveProperties();

        EAN13Properties ean13Properties = new EAN13Properties();
        ean13Properties.enabled = true;
        ean13Properties.addSpaceEnabled = false;
        ean13Properties.requireSupplemental = false;
        ean13Properties.stripCheckDigitEnabled = false;
        ean13Properties.supplemental2DigitDecodingEnabled = false;
        ean13Properties.supplemental5DigitDecodingEnabled = false;
        ean13Properties.saveProperties();

        Code93Properties code93Properties = new Code93Properties();
        code93Properties.enabled = true;

        code39Properties.stripStartStopCharactersEnabled = true;
        code39Properties.asciiModeEnabled = true;
        code39Properties.checksumProperties = Code39PropertiesChecksum.Code39PropertiesChecksum_Disabled;
        code93Properties.saveProperties();

        MaxiCodeProperties maxiCodeProperties = new MaxiCodeProperties();
        maxiCodeProperties.enabled = true;
        maxiCodeProperties.saveProperties();

        EAN8Properties ean8Properties = new EAN8Properties();
        ean8Properties.enabled = true;
        ean8Properties.convertToEAN13Enabled = false;
        ean8Properties.supplemental2DigitDecodingEnabled = false;
        ean8Properties.supplemental5DigitDecodingEnabled = false;
        ean8Properties.saveProperties();

        CodabarProperties codabarProperties = new CodabarProperties();
        codabarProperties.enabled = true;
        codabarProperties.checksumProperties = CodabarPropertiesChecksum.CodabarPropertiesChecksum_Disabled;
        codabarProperties.saveProperties();

        CompositeCodeProperties compositeCodeProperties = new CompositeCodeProperties();
        compositeCodeProperties.enabled = true;
        compositeCodeProperties.saveProperties();

        AztecProperties aztecProperties = new AztecProperties();
        aztecProperties.enabled = true;
        aztecProperties.polarity = AztecPropertiesPolarity.AztecPropertiesPolarity_Either;
        aztecProperties.mirrorDecodingEnabled = true;
        aztecProperties.saveProperties();

        BC412Properties bc412Properties = new BC412Properties();
        bc412Properties.enabled = true;
        bc412Properties.saveProperties();

        CodablockFProperties codablockFProperties = new CodablockFProperties();
        codablockFProperties.enabled = true;
        codablockFProperties.saveProperties();

        Code11Properties code11Properties = new Code11Properties();
        code11Properties.enabled = true;
        // Code 11 uses a two-digit checksum and strips those digits from the result.
        code11Properties.checksumProperties = Code11PropertiesChecksum.Code11PropertiesChecksum_Enabled2Digit;
        code11Properties.stripChecksumDigitsEnabled = true;
        code11Properties.saveProperties();

        Code32Properties code32Properties = new Code32Properties();
        code32Properties.enabled = true;
        code32Properties.saveProperties();

        Code49Properties code49Properties = new Code49Properties();
        code49Properties.enabled = true;
        code49Properties.saveProperties();

        DataMatrixProperties dataMatrixProperties = new DataMatrixProperties();
        dataMatrixProperties.enabled = true;
        dataMatrixProperties.mirrorDecodingEnabled = true;
        dataMatrixProperties.polarity = DataMatrixPropertiesPolarity.DataMatrixPropertiesPolarity_Either;
        dataMatrixProperties.extendedRectEnabled = true;
        dataMatrixProperties.saveProperties();

        PDF417Properties pdf417Properties = new PDF417Properties();
        pdf417Properties.enabled = true;
        pdf417Properties.saveProperties();

        GoCodeProperties goCodeProperties = new GoCodeProperties();
        goCodeProperties.enabled = true;
        goCodeProperties.polarity = GoCodePropertiesPolarity.GoCodePropertiesPolarity_Either;
        goCodeProperties.saveProperties();

        GridMatrixProperties gridMatrixProperties = new GridMatrixProperties();
        gridMatrixProperties.enabled = true;
        gridMatrixProperties.mirrorDecodingEnabled = true;
        // Grid Matrix is the only one fixed to light-on-dark polarity; Aztec, Data Matrix and Go
        // Code accept either.
        gridMatrixProperties.polarity = GridMatrixPropertiesPolarity.GridMatrixPropertiesPolarity_LightOnDark;
        gridMatrixProperties.saveProperties();

        GS1DataBar14Properties gs1DataBar14Properties = new GS1DataBar14Properties();
        gs1DataBar14Properties.enabled = true;
        gs1DataBar14Properties.saveProperties();

        HanXinCodeProperties hanXinCodeProperties = new HanXinCodeProperties();
        hanXinCodeProperties.enabled = true;
        hanXinCodeProperties.saveProperties();

        HongKong2of5Properties hongKong2of5Properties = new HongKong2of5Properties();
        hongKong2of5Properties.enabled = true;
        // Hong Kong 2 of 5 has its checksum enabled, while Matrix 2 of 5 below has it disabled.
        hongKong2of5Properties.checksumProperties = Symbology2of5PropertiesChecksum.Checksum_Enabled;
        hongKong2of5Properties.saveProperties();

        IATA2of5Properties iata2of5Properties = new IATA2of5Properties();
        iata2of5Properties.enabled = true;
        iata2of5Properties.saveProperties();

        Interleaved2of5Properties interleaved2of5Properties = new Interleaved2of5Properties();
        interleaved2of5Properties.enabled = true;
        // A minimum of 0 characters sets no lower limit on Interleaved 2 of 5 length.
        interleaved2of5Properties.minChars = 0;
        interleaved2of5Properties.saveProperties();

        Matrix2of5Properties matrix2of5Properties = new Matrix2of5Properties();
        matrix2of5Properties.enabled = true;
        matrix2of5Properties.checksumProperties = Symbology2of5PropertiesChecksum.Checksum_Disabled;
        matrix2of5Properties.saveProperties();
    }
}
