/*
 * Makes independent copies of objects and lists in one of two ways. The first is a Java
 * serialization round trip through an in-memory byte buffer, which needs every object in the graph
 * to be Serializable and keeps runtime types. The second is a JSON round trip through one shared
 * Gson instance, which rebuilds the object as the given class.
 */
package com.pelvatix.mendianbao.mdbcore.domain.misc;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public class ObjectCopy {
    @SuppressWarnings("unchecked")
    public static <T> T deepObjCopy(T bean) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        // (2)创建一个ObjectOutputStream将对象写入需要写入到流中
        ObjectOutputStream objOut = new ObjectOutputStream(byteOut);
        // The whole graph is written in one stream, so references shared inside it stay shared in
        // the copy.
        objOut.writeObject(bean);
        //将流序列化成对象
        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream objectIn = new ObjectInputStream(byteIn);

        Object obj = objectIn.readObject();

        byteOut.close();
        objOut.close();
        byteIn.close();
        objectIn.close();

        return (T) obj;
    }

    /**
     * Gson instances are thread-safe, so one serves all calls.
     */
    private static final Gson sGson = new Gson();

    public static <T> T deepObjCopyWithGson(T bean, Class<T> clazz) {
        String jsonStr = sGson.toJson(bean);

        // Only fields Gson serializes come back; transient fields are not copied.
        return sGson.fromJson(jsonStr, clazz);
    }


    @SuppressWarnings("unchecked")
    public static <T> List<T> deepLstCopy(List<T> lstBean) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        // (2)创建一个ObjectOutputStream将对象写入需要写入到流中
        ObjectOutputStream objOut = new ObjectOutputStream(byteOut);
        objOut.writeObject(lstBean);
        //将流序列化成对象
        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream objectIn = new ObjectInputStream(byteIn);

        // The cast is unchecked; the list keeps the runtime class of the input.
        List<T> lst = (List<T>)objectIn.readObject();

        byteOut.close();
        objOut.close();
        byteIn.close();
        objectIn.close();

        return lst;
    }
}
