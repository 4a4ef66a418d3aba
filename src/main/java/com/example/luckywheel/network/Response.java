/*
 * Reads a whole reply stream as UTF-8 text, parses it into a JSONObject and takes the result code
 * from its error field. Failures are swallowed: a read error leaves body null, and a missing body,
 * invalid JSON or absent field leaves the code at -1.
 */
package com.example.luckywheel.network;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求的数据
 */
public class Response {

	private int code = -1;
	private String body;
	private JSONObject json = null;
	
	public Response(InputStream responseEntity){
        ByteArrayOutputStream holder = null;
        try {
            byte buffer[] = new byte[4096];
            holder = new ByteArrayOutputStream();
            int size;
            // Reads in chunks of up to 4096 bytes until read returns -1 at the end of the stream.
            while ((size = responseEntity.read(buffer)) > 0) {
                holder.write(buffer, 0, size);
            }
            byte raw[] = holder.toByteArray();
            body = new String(raw, "UTF-8");
        }catch (Exception e) {
        }finally {
            try {
                if (null != holder)
                    holder.close();
            } catch (Exception ignored) {
            }
        }

        parseJson();
    }

    protected void parseJson() {
        if (!TextUtils.isEmpty(body)) {
            try {
                json = new JSONObject(body);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if(null != json){
                // An error value that cannot be read as a number also yields -1.
                code = json.optInt("error", -1);
            }
        }
    }

	public String getBody(){
		return body;
	}

	public int getCode() {
		return code;
	}

    public JSONObject getJson() {
        return json;
    }
}
