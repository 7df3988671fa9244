/*
 * Reports impression-component problems as APM monitor events. reportMonitor looks up IApmAgent
 * through ServiceManager and, if one exists, sends the event "component_impression_monitor". The
 * event carries a one-key category object that maps the category's value to categoryValue, an
 * empty metric object, and the caller's extra.
 */
package com.bytedance.article.common.impression.v2;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.services.apm.api.IApmAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class ImpressionMonitor {
    public static ChangeQuickRedirect quickRedirect;

    public static void reportMonitor(Category category, String categoryValue, JSONObject extra) {
        if (PatchProxy.proxy(new Object[]{category, categoryValue, extra}, null, quickRedirect, true, 2521).isSupported) {
            return;
        }
        IApmAgent apmAgent = ServiceManager.getService(IApmAgent.class);
        // With no agent registered, the report is silently dropped.
        if (apmAgent == null) {
            return;
        }

        JSONObject categoryJson = new JSONObject();
        try {
            categoryJson.put(category.value, categoryValue);
        } catch (Exception e) {
            // A failed put is only printed, and the event is still sent with whatever the category
            // object holds.
            e.printStackTrace();
        }
        apmAgent.monitorEvent("component_impression_monitor", categoryJson, new JSONObject(), extra);
    }

    public enum Category {

        IMPRESSION_SERVICE_NOT_FOUND("impression_service_not_found"),
        IMPRESSION_DB_EXCEPTION("impression_db_exception"),
        NULL_CONTEXT("null_context"),
        EXCEED_UP_LIMIT("exceed_up_limit");

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Used as the key name inside the category object, not as its value.
         */
        public String value;

        Category(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

}
