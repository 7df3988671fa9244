// Stand-in for the in-house service manager SDK: marker for an interface that is looked up as a service.
package com.bytedance.news.common.service.manager;

public interface IService {
}
