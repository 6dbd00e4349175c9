/*
 * Holds one lazily created, shared pair of network executors: a main client with four interceptors
 * and a fallback client with only the first two. getInstance builds the pair once under
 * double-checked locking, and marking instance volatile makes the fully constructed object visible
 * to other threads.
 */
package network2;

import http.NetworkExecutor;
import interceptor.CommonInterceptor;
import interceptor.ExtraInterceptor;
import interceptor.FinalInterceptor;
import interceptor.SharedInterceptor;

public final class HttpClientManager {


    public static volatile HttpClientManager instance;
    public NetworkExecutor client;
    public NetworkExecutor fallbackClient;

    /**
     * 生成主客户端与备用客户端
     */
    public HttpClientManager() {
        NetworkExecutor.Builder builder =new NetworkExecutor.Builder();
        builder.addInterceptor(new SharedInterceptor());
        builder.addInterceptor(new CommonInterceptor());
        builder.addInterceptor(new ExtraInterceptor());
        builder.addInterceptor(new FinalInterceptor());

        client = new NetworkExecutor(builder);

        if(fallbackClient == null){
            // A fresh builder gives the fallback its own list, holding only the Shared and Common
            // interceptors.
            builder = new NetworkExecutor.Builder();
            builder.addInterceptor(new SharedInterceptor());
            builder.addInterceptor(new CommonInterceptor());
            fallbackClient = new NetworkExecutor(builder);
        }else{
            fallbackClient = null;
        }
    }

    /**
     * 获取网络连接管理器单例
     */
    public static HttpClientManager getInstance() {
        // The outer check lets calls after the first creation skip the lock.
        if (instance == null) {
            synchronized (HttpClientManager.class) {
                // The second check, under the lock, ensures that two threads which both saw null
                // construct only one instance.
                if (instance == null) {
                    instance = new HttpClientManager();
                }
            }
        }
        return instance;
    }

}
