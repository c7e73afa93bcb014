/*
 * Stand-in for RxHttp's cache mode (the library is not served): the one mode the app sets.
 * REQUEST_NETWORK_FAILED_READ_CACHE asks the network first and answers from the cache when that fails.
 */
package rxhttp.wrapper.cahce;

public enum CacheMode {
    REQUEST_NETWORK_FAILED_READ_CACHE
}
