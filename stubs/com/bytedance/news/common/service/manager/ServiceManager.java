// Stand-in for the in-house service manager SDK: one implementation per service interface, found in the
// app's registration table (or a registered instance, or a generated "<interface>__ServiceProxy"),
// created lazily by reflection on first lookup and kept as a singleton. A service without an
// implementation answers null.
package com.bytedance.news.common.service.manager;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class ServiceManager {
    /** The app's table; a class implementing IServiceTable with a public no-argument constructor. */
    public static final String TABLE_CLASS = "com.bytedance.eai.xspace.service.ServiceTable";
    private static final String TAG = "ServiceManager";

    private static final Object LOCK = new Object();
    private static final Map<String, String> implNames = new HashMap<>();
    private static final Map<String, Object> instances = new HashMap<>();
    private static final Set<String> missing = new HashSet<>();
    private static final Set<String> creating = new HashSet<>();
    private static boolean tableLoaded;

    private ServiceManager() {
    }

    public static <T> T getService(Class<T> service) {
        if (service == null) {
            return null;
        }
        String name = service.getName();
        synchronized (LOCK) {
            Object cached = instances.get(name);
            if (cached != null) {
                return service.cast(cached);
            }
            if (missing.contains(name) || creating.contains(name)) {
                return null;
            }
            loadTable();
            creating.add(name);
            try {
                Object impl = create(service);
                if (impl == null) {
                    return null;
                }
                instances.put(name, impl);
                return service.cast(impl);
            } finally {
                creating.remove(name);
            }
        }
    }

    public static <T> T getService(KClass<T> service) {
        return service == null ? null : getService(JvmClassMappingKt.getJavaClass(service));
    }

    /** Registers a ready instance (an SDK stand-in or a test may do so). */
    public static <T> void registerService(Class<T> service, T impl) {
        synchronized (LOCK) {
            missing.remove(service.getName());
            if (impl == null) {
                instances.remove(service.getName());
            } else {
                instances.put(service.getName(), impl);
            }
        }
    }

    /** Registers an implementation by class name; it is created on first lookup. */
    public static void registerService(String serviceClassName, String implClassName) {
        synchronized (LOCK) {
            implNames.put(serviceClassName, implClassName);
            missing.remove(serviceClassName);
            instances.remove(serviceClassName);
        }
    }

    /** The implementation class name registered for a service, or null. */
    public static String getImplementationName(Class<?> service) {
        synchronized (LOCK) {
            loadTable();
            return implNames.get(service.getName());
        }
    }

    private static void loadTable() {
        if (tableLoaded) {
            return;
        }
        tableLoaded = true;
        try {
            Class<?> table = Class.forName(TABLE_CLASS);
            Map<String, String> collected = new HashMap<>();
            ((IServiceTable) table.getDeclaredConstructor().newInstance()).collectServices(collected);
            for (Map.Entry<String, String> e : collected.entrySet()) {
                // entries registered at run time win over the table
                if (!implNames.containsKey(e.getKey())) {
                    implNames.put(e.getKey(), e.getValue());
                }
            }
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "no service table " + TABLE_CLASS);
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            Log.e(TAG, "service table failed", e);
        }
    }

    private static Object create(Class<?> service) {
        String implName = implNames.get(service.getName());
        if (implName == null) {
            // a generated per-interface proxy, when the tree holds one
            implName = service.getName() + "__ServiceProxy";
        }
        ClassLoader loader = service.getClassLoader() != null ? service.getClassLoader() : ServiceManager.class.getClassLoader();
        try {
            Class<?> implClass = Class.forName(implName, true, loader);
            Object impl = instantiate(implClass);
            if (impl instanceof IServiceProxy && !service.isInstance(impl)) {
                IServiceProxy<?> proxy = (IServiceProxy<?>) impl;
                Map<String, String> names = new HashMap<>();
                proxy.collectService(names);
                for (Map.Entry<String, String> e : names.entrySet()) {
                    if (!implNames.containsKey(e.getKey())) {
                        implNames.put(e.getKey(), e.getValue());
                    }
                }
                impl = proxy.newInstance();
            }
            if (!service.isInstance(impl)) {
                Log.e(TAG, implName + " does not implement " + service.getName());
                missing.add(service.getName());
                return null;
            }
            return impl;
        } catch (ClassNotFoundException e) {
            // not in this build: answered null from now on, until something registers one
            Log.w(TAG, "no implementation of " + service.getName());
            missing.add(service.getName());
            return null;
        } catch (InvocationTargetException e) {
            // the constructor failed; a later lookup tries again
            Log.e(TAG, "cannot create " + implName, e.getCause());
            return null;
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            Log.e(TAG, "cannot create " + implName, e);
            missing.add(service.getName());
            return null;
        }
    }

    private static Object instantiate(Class<?> implClass) throws ReflectiveOperationException {
        try {
            // a Kotlin object
            Field instance = implClass.getDeclaredField("INSTANCE");
            if (Modifier.isStatic(instance.getModifiers()) && implClass.isAssignableFrom(instance.getType())) {
                instance.setAccessible(true);
                return instance.get(null);
            }
        } catch (NoSuchFieldException ignored) {
            // a plain class
        }
        java.lang.reflect.Constructor<?> ctor = implClass.getDeclaredConstructor();
        ctor.setAccessible(true);
        return ctor.newInstance();
    }
}
