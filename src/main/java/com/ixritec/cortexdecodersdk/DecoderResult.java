/*
 * Wraps one scan result in a Result built from the raw bytes, the decoded text and the format
 * name, and returns those three fields through getters; toString delegates to Result.
 */
package com.ixritec.cortexdecodersdk;

import com.codecorp.util.Result;

/**
 * 对扫描结果的封装
 */
public class DecoderResult {
    Result result;
    public DecoderResult(byte[] data, String text, String format){
        result =  new Result(data,text,format);
    }

    public  byte[] getData(){
        return result.data;
    }

    public String getText(){
        return result.text;
    }

    public  String getFormat(){
        return result.format;
    }

    @Override
    public String toString() {
        return result.toString();
    }
}
