/*
 * Gson-style shape of the register response: a result code, both at the top level and nested.
 */
package com.briralix.www.bkklogin.datas;

/**
 * 注册返回数据结构
 */

public class SignUpBean {
    /**
     * nameValuePairs : {"result":0}
     * result : 0
     */

    public NameValuePairsBean nameValuePairs;
    public int result;

    public static class NameValuePairsBean {
        /**
         * result : 0
         */

        public int result;

    }
}
