/*
 * Maps any Throwable raised during a request to a ResponseThrowable that carries a numeric ERROR
 * code and a user-facing message. handleException tests the exception type in order, and the first
 * matching branch picks the code and message. Anything unmatched becomes UNKNOWN with the original
 * exception's message. ResponseThrowable keeps its own message field, so each branch calls
 * setMessage after the cause-wrapping constructor, or getMessage would return null.
 */
package com.altalia.contractor.public_store.rx;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

public class ExceptionHandle {

    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;


    public static ResponseThrowable handleException(Throwable e) {
        ResponseThrowable ex;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            ex = new ResponseThrowable(e, ERROR.HTTP_ERROR);
            // Every status, listed or not, falls through to default, so each HTTP failure gets the
            // same message; for example, 404 and 418 both yield HTTP_ERROR with that text.
            switch (httpException.code()) {
                case UNAUTHORIZED:
                case FORBIDDEN:
                case NOT_FOUND:
                case REQUEST_TIMEOUT:
                case GATEWAY_TIMEOUT:
                case INTERNAL_SERVER_ERROR:
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                default:
                    ex.setMessage("网络错误");  //均视为网络错误
                    break;
            }
            return ex;
        } else if (e instanceof ServerException) {    //服务器返回的错误
            ServerException resultException = (ServerException) e;
            // Unlike the other branches, the code comes from the server exception rather than from
            // ERROR, so callers see whatever code the server sent.
            ex = new ResponseThrowable(resultException, resultException.code);
            ex.setMessage(resultException.message);
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof MalformedJsonException
                || e instanceof ParseException) {
            // Gson, org.json and java.text parse failures all share PARSE_ERROR.
            ex = new ResponseThrowable(e, ERROR.PARSE_ERROR);
            ex.setMessage("解析服务器返回的数据错误");
            return ex;
        } else if (e instanceof ConnectException) {
            ex = new ResponseThrowable(e, ERROR.NETWORK_ERROR);
            ex.setMessage("连接服务器失败");
            return ex;
        } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
            // Connection refusal and timeouts both map to NETWORK_ERROR and differ only in their
            // message.
            ex = new ResponseThrowable(e, ERROR.NETWORK_ERROR);
            ex.setMessage("连接服务器超时");
            return ex;
        } else if (e instanceof SSLHandshakeException) {
            ex = new ResponseThrowable(e, ERROR.SSL_ERROR);
            ex.setMessage("证书验证失败");
            return ex;
        } else if (e instanceof HttpException){
            ex = new ResponseThrowable(e, ERROR.METHOD_ERROR);
            ex.setMessage("调用的方法不存在");
            return ex;
        } else if (e instanceof NetWorkErrorException){
            ex = new ResponseThrowable(e, ERROR.METHOD_ERROR);
            ex.setMessage("没有可用的网络，请检查网络设置");
            return ex;
        } else {
            // The fallback copies e.getMessage(), which can be null, so the resulting message may
            // be null too.
            ex = new ResponseThrowable(e, ERROR.UNKNOWN);
            ex.setMessage(e.getMessage());
            return ex;
        }
    }


    /**
     * Numeric codes stored in ResponseThrowable; the 100x values sit above the HTTP status range,
     * so they do not collide with the statuses handled above.
     */
    public class ERROR {
        /**
         * 数据为空
         */
        public static final int HTTP_DATA_EMPTY = 103;

        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORK_ERROR = 1002;

        /**
         * 网络请求失败
         */
        public static final int HTTP_ERROR = 1003;

        public static final int SSL_ERROR = 1005;
        public static final int METHOD_ERROR = 1006;
    }

    /**
     * 约定异常
     */
    public static class ResponseThrowable extends Exception {
        /**
         * Text for an empty reply, paired with ERROR.HTTP_DATA_EMPTY; handleException itself does
         * not use it.
         */
        public static final String HTTP_DATA_EMPTY_MSG = "服务器返回数据为空";
        private int code;
        /**
         * Shadows Throwable's own detail message; getMessage below returns this field, not the one
         * passed to super.
         */
        private String message;

        public ResponseThrowable() {
            super();
        }

        /**
         * Sets both the superclass message and the local field, so getMessage returns it without a
         * later setMessage.
         */
        public ResponseThrowable(String message, int code) {
            super(message);
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Keeps the cause but leaves message null; every branch of handleException follows this
         * constructor with setMessage.
         */
        public ResponseThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }

    /**
     * 服务器返回的错误异常
     */
    public class ServerException extends RuntimeException {
        public int code;
        public String message;
    }
}
