// Stand-in for the in-house service manager SDK: the app's registration table (normally generated from
// annotations). ServiceManager loads the class named ServiceManager.TABLE_CLASS once, by reflection.
package com.bytedance.news.common.service.manager;

import java.util.Map;

public interface IServiceTable {
    /**
     * Puts "interface class name" -> "implementation class name" into the map. The implementation is
     * a class with a public no-argument constructor, a Kotlin object, or an IServiceProxy that builds it.
     */
    void collectServices(Map<String, String> services);
}
