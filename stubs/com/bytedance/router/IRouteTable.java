// Stand-in for the SmartRouter SDK: the app's route table (normally generated from annotations).
// SmartRouter loads the class named SmartRouter.TABLE_CLASS once, by reflection.
package com.bytedance.router;

import java.util.Map;

public interface IRouteTable {
    /** Puts "//host/path" -> activity class name into the map. */
    void collectRoutes(Map<String, String> routes);
}
