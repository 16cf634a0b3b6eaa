/*
 * Plain API call that keeps the response body as text. By default the response is decrypted
 * automatically, and an optional JSON body can be set.
 */
package jp.co.telvitia.SubetewoHiraku.online;

import android.content.Context;

/**
 * レスポンスを文字列のまま取得する API
 *
 */
public class RawApi extends AHttpConnect {

	private String mResponse;

	public RawApi(Context c, String endpoint, Method method) {
		this(c, endpoint, method, true, null);
	}

    public RawApi(Context c, String endpoint, Method method, String jsonParam) {
        this(c, endpoint, method, true, jsonParam);
    }

    public RawApi(Context c, String endpoint, Method method, boolean autoDecrypt, String jsonParam) {
        super(c, endpoint, method, autoDecrypt);
        setJsonParam(jsonParam);
    }

	@Override
	public RawApi addParam(String name, Object data) {
		// Returns this as RawApi so that addParam calls can be chained, as NoticeManager does.
		return (RawApi) super.addParam(name, data);
	}

	/**
	 * レスポンスを取得
	 *
	 * @return
	 */
	public String connectAndGetResponse() {
		connect();

		return getResponse();
	}

	@Override
	public void execute() throws RetryException {
		// Stores the body for getResponse, which returns null until this has run.
		mResponse = getResponseTextOrRetry();
	}

	public String getResponse() {
		return mResponse;
	}
}
