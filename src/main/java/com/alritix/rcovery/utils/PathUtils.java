package com.alritix.rcovery.utils;

public class PathUtils {

    /**
     * The file name of a path or URL: the text after the last '/', without any "?query".
     * "http://h/a/app.apk?v=2" gives "app.apk"; null gives "".
     */
    public static String getNameByPath(String path) {
        if (path == null) {
            return "";
        }
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
