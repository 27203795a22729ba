/*
 * Callbacks for one Task's request: start, successful end, or failure.
 */
package com.solvalia.http;

public interface IUrlRequestCallBack {
    public void urlRequestStart(Task result);
    public void urlRequestEnd(Task result); 
    public void urlRequestException(Task result);
}
