/*
 * Assembles a request body as JSON text holding two nested objects, data and header. The value
 * methods add keys to data, trcode fills header, and build nests both and serializes them. Each
 * method returns this, so calls chain. trcode must run before build, or header is serialized
 * empty.
 */
package com.lormeria.inspect.data.entity;

import com.lormeria.inspect.MyApplication;

import org.json.JSONObject;

/**
 * 构建json字符串参数
 */
public class QueryParam {
    private JSONObject jsonObject = new JSONObject();
    private JSONObject data = new JSONObject();
    private JSONObject header = new JSONObject();

    public QueryParam trcode() throws Exception {
        header.put("api_key", "<API_KEY>");
        // token is added only when it is neither null nor empty; otherwise header carries api_key
        // alone.
        if(MyApplication.token != null && !MyApplication.token.equals("")) {
            header.put("token", MyApplication.token);
        }
        return this;
    }

    public QueryParam id(String id) throws Exception {
        // With org.json, putting a null value removes the key instead of storing JSON null.
        data.put("id", id);
        return this;
    }

    public QueryParam phone(String phone) throws Exception {
        data.put("phone", phone);
        return this;
    }

    public QueryParam password(String password) throws Exception {
        data.put("password", password);
        return this;
    }
    public QueryParam code(String code) throws Exception{
        data.put("code",code);
        return this;
    }


    /**
     * Calling build again overwrites the same two keys, so values added since the last call appear
     * in the new string.
     */
    public String build() throws Exception {
        jsonObject.put("data", data);
        jsonObject.put("header", header);

        return jsonObject.toString();
    }
}
