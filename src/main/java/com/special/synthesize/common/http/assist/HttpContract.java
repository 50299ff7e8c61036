/*
 * The network layer HttpPresenter forwards to: initialize receives a Configuration, request sends
 * HttpParams, and post sends a ready-made body with its own header map. Both report through an
 * HttpJsonView, which reads the response fields named by HeadInfo.
 */
package com.special.synthesize.common.http.assist;

import android.content.Context;

import com.special.synthesize.common.http.assist.model.join.Configuration;
import com.special.synthesize.common.http.assist.model.join.HttpParams;
import com.special.synthesize.common.http.assist.view.HttpJsonView;
import com.special.synthesize.common.http.assist.view.join.HeadInfo;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Http契约：model 发出请求，结果交给 HttpJsonView
 */
public interface HttpContract {

    interface Model {
        void initialize(Context context, Configuration configuration);

        void request(String url, HttpParams params, HeadInfo headInfo, HttpJsonView<?> view);

        void post(String url, ConcurrentHashMap<String, String> headerMaps, String requestContent, HeadInfo headInfo, HttpJsonView<?> view);
    }
}
