/*
 * Declares the scan requests a client can make. Every variant takes a continuous-scan flag and a
 * callback, and adds a symbology filter, a custom layout given as resource and container ids, or a
 * target-identification flag; onDestroy ends use of the scanner.
 */
package com.ixritec.cortexdecodersdk;

public interface IScanner {
    //扫描方式 扫码，扫码+过滤，扫码+过滤+自定义扫码界面
    public void scanCode(boolean continuScan, IScannerCallBack iScannerCallBack);
    public void scanCodeFilter(boolean continuScan, int[] symbologys, IScannerCallBack iScannerCallBack);
    public void scanCodeWithLayout(boolean continuScan, int resourceid, int containerid, IScannerCallBack iScannerCallBack);
    public void scanCodeWithLayoutFilter(boolean continuScan, int[] symbologys, int resourceid, int containerid, IScannerCallBack iScannerCallBack);
    public void scanCodeIdentifyTarget(boolean continuScan, boolean identifyTarget, IScannerCallBack iScannerCallBack);
    public void onDestroy();

    public interface IScannerCallBack{
        public void onResult(int status, String msg);
    }

}
