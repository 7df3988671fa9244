// Stand-in for the in-house service manager SDK: a generated registry entry for one service interface.
package com.bytedance.news.common.service.manager;

import java.util.Map;

public interface IServiceProxy<T> {
    /** Puts "interface class name" -> "implementation class name" into the map. */
    void collectService(Map<String, String> map);

    /** Builds the implementation. */
    T newInstance();
}
