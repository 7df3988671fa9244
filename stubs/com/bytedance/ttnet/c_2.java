// Stand-in for TTNet (com.bytedance.ttnet): the Cronet kernel's init error. There is no Cronet kernel
// here (OkHttp carries requests), so there is no error to report.
package com.bytedance.ttnet;

public class c_2 {
    public static String a() {
        return null;
    }
}
