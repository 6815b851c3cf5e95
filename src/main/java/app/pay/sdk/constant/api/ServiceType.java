/*
 * Its single constant marks tasks that run against the gateway.
 */
package app.pay.sdk.constant.api;

/**
 * Where a task runs: REMOTE_SERVICE is the ipaynow gateway.
 */
public enum ServiceType {
    REMOTE_SERVICE
}
