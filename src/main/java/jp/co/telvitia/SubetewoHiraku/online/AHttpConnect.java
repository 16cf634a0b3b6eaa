package jp.co.telvitia.SubetewoHiraku.online;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import jp.co.telvitia.SubetewoHiraku.FileUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * サーバ API の接続。
 * connect() sends the request and hands a 2xx response to execute(). An error status throws
 * ConnectionException with that status; a failed transfer, or a RetryException from execute, is
 * tried again up to the retry count and then throws ConnectionException with status 0. Any other
 * IOException from execute throws ActionException.
 *
 * GET sends the parameters in the query string; POST sends them form-encoded, or, when a JSON
 * parameter is set, sends the JSON as the body and the parameters in the query string.
 */
public abstract class AHttpConnect {

	public enum Method {
		GET, POST
	}

	/**
	 * execute で投げると接続をやり直す
	 */
	public static class RetryException extends IOException {
		public RetryException(Throwable cause) {
			super(cause);
		}
	}

	/**
	 * from で作った API のレスポンス文字列を受け取る
	 */
	public interface ResponseListener {
		void onResponse(String response);
	}

	/**
	 * Base URL of the app's own server, "scheme://host[:port]" without a trailing slash. Read at
	 * every call, so a run or a test can point the app at another server.
	 */
	public static final String SERVER_PROPERTY = "hiraku.server";
	private static final String DEFAULT_SERVER = "https://api.server.example";

	protected Context mContext;
	private final String mEndpoint;
	private final Method mMethod;
	private final List<String[]> mParams = new ArrayList<>();
	private String mJsonParam;
	private int mTimeoutMs = 30000;
	private String mHost;
	private boolean mHttps;
	private int mRetryCount = 3;
	private HttpURLConnection mConnection;

	public AHttpConnect(Context context, String endpoint, Method method) {
		this(context, endpoint, method, true);
	}

	/**
	 * @param endpoint サーバのパス、または http(s):// で始まる URL
	 * @param autoDecrypt no decryption is known; the response text is passed through as it is
	 */
	public AHttpConnect(Context context, String endpoint, Method method, boolean autoDecrypt) {
		mContext = context;
		mEndpoint = endpoint;
		mMethod = method;
	}

	/**
	 * レスポンスを処理する。2xx のレスポンスの時だけ呼ばれる
	 */
	public abstract void execute() throws IOException;

	/**
	 * Sends each response text of a 2xx response to listener.
	 */
	public static AHttpConnect from(Context context, String endpoint, Method method, ResponseListener listener) {
		return from(context, endpoint, method, true, listener);
	}

	public static AHttpConnect from(Context context, String endpoint, Method method, boolean autoDecrypt, final ResponseListener listener) {
		return new AHttpConnect(context, endpoint, method, autoDecrypt) {
			@Override
			public void execute() throws RetryException {
				listener.onResponse(getResponseTextOrRetry());
			}
		};
	}

	/**
	 * The response body is not read.
	 */
	public static AHttpConnect noResponse(Context context, String endpoint, Method method) {
		return new AHttpConnect(context, endpoint, method, false) {
			@Override
			public void execute() {
			}
		};
	}

	/**
	 * Saves the response body to file, see saveFile.
	 */
	public static AHttpConnect download(Context context, String endpoint, Method method, final File file, final IDownloadDue due) {
		return new AHttpConnect(context, endpoint, method, false) {
			@Override
			public void execute() throws IOException {
				saveFile(file, due);
			}
		};
	}

	/**
	 * @param data String, number, boolean or JSONArray (sent as its JSON text). null is not sent.
	 */
	public AHttpConnect addParam(String name, Object data) {
		if (data != null) {
			mParams.add(new String[] {name, String.valueOf(data)});
		}
		return this;
	}

	public AHttpConnect setJsonParam(String json) {
		mJsonParam = json;
		return this;
	}

	public AHttpConnect setJsonParam(JSONObject json) {
		return setJsonParam(json == null ? null : json.toString());
	}

	public AHttpConnect setTimeout(int timeoutMs) {
		mTimeoutMs = timeoutMs;
		return this;
	}

	/**
	 * Connect and read timeout each.
	 */
	public int getTimeOutMs() {
		return mTimeoutMs;
	}

	/**
	 * Sends to host ("host" or "host:port") instead of the server of SERVER_PROPERTY.
	 */
	public AHttpConnect setHost(String host, boolean https) {
		mHost = host;
		mHttps = https;
		return this;
	}

	/**
	 * Number of tries after the first one.
	 */
	public AHttpConnect setRetryCount(int retryCount) {
		mRetryCount = retryCount;
		return this;
	}

	/**
	 * "host[:port]" of SERVER_PROPERTY, "api.server.example" when it is not set.
	 */
	public static String getServerHost() {
		String server = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
		return server.substring(server.indexOf("://") + 3);
	}

	/**
	 * false only when SERVER_PROPERTY starts with "http://".
	 */
	public static boolean isServerHttps() {
		return !System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER).startsWith("http://");
	}

	public void connect() {
		for (int count = 0; ; count++) {
			try {
				request();
			} catch (IOException e) {
				if (count < mRetryCount) {
					continue;
				}
				throw new ConnectionException(e.toString(), 0, null, e);
			}
			try {
				execute();
				return;
			} catch (RetryException e) {
				if (count >= mRetryCount) {
					throw new ConnectionException(e.toString(), 0, null, e);
				}
			} catch (IOException e) {
				throw new ActionException(e);
			} finally {
				mConnection.disconnect();
			}
		}
	}

	/**
	 * @return false if connect threw
	 */
	public boolean tryConnect() {
		try {
			connect();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Opens the connection and sends the request. An error status throws ConnectionException.
	 */
	private void request() throws IOException {
		StringBuilder query = new StringBuilder();
		for (String[] param : mParams) {
			if (query.length() > 0) {
				query.append('&');
			}
			query.append(URLEncoder.encode(param[0], "UTF-8")).append('=').append(URLEncoder.encode(param[1], "UTF-8"));
		}
		boolean formBody = mMethod == Method.POST && mJsonParam == null;
		String url;
		if (mEndpoint.startsWith("http://") || mEndpoint.startsWith("https://")) {
			url = mEndpoint;
		} else if (mHost != null) {
			url = (mHttps ? "https://" : "http://") + mHost + mEndpoint;
		} else {
			url = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER) + mEndpoint;
		}
		if (!formBody && query.length() > 0) {
			url += (url.contains("?") ? "&" : "?") + query;
		}

		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		mConnection = conn;
		try {
			conn.setConnectTimeout(getTimeOutMs());
			conn.setReadTimeout(getTimeOutMs());
			conn.setRequestMethod(mMethod.name());
			byte[] body = mJsonParam != null ? mJsonParam.getBytes(StandardCharsets.UTF_8)
					: formBody ? query.toString().getBytes(StandardCharsets.UTF_8) : null;
			if (body != null) {
				conn.setRequestProperty("Content-Type", mJsonParam != null
						? "application/json; charset=utf-8" : "application/x-www-form-urlencoded");
				conn.setDoOutput(true);
				conn.setFixedLengthStreamingMode(body.length);
				try (OutputStream out = conn.getOutputStream()) {
					out.write(body);
				}
			}
			int status = conn.getResponseCode();
			if (status / 100 != 2) {
				InputStream error = conn.getErrorStream();
				String text = error == null ? "" : FileUtil.readText(error);
				JSONObject response = null;
				try {
					response = new JSONObject(text);
				} catch (JSONException e) {
					// not a JSON object
				}
				conn.disconnect();
				throw new ConnectionException("HTTP " + status + " " + mEndpoint, status, response, null);
			}
		} catch (IOException e) {
			conn.disconnect();
			throw e;
		}
	}

	public InputStream getResponseInputStream() throws IOException {
		return mConnection.getInputStream();
	}

	public String getResponseText() throws IOException {
		return FileUtil.readText(getResponseInputStream());
	}

	/**
	 * A failed read throws RetryException, so connect tries again.
	 */
	public String getResponseTextOrRetry() throws RetryException {
		try {
			return getResponseText();
		} catch (IOException e) {
			throw new RetryException(e);
		}
	}

	/**
	 * Writes the response body to file, replacing it. A failed read throws RetryException. due,
	 * if given, counts the bytes from 0, and a cancel or an exceeded size stops with IOException.
	 */
	public void saveFile(File file, IDownloadDue due) throws IOException {
		if (due != null) {
			due.setDownloadedSize(0);
		}
		try (InputStream in = getResponseInputStream(); OutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[64 * 1024];
			while (true) {
				int length;
				try {
					length = in.read(buffer);
				} catch (IOException e) {
					throw new RetryException(e);
				}
				if (length < 0) {
					break;
				}
				out.write(buffer, 0, length);
				if (due != null) {
					due.addDownloaded(length);
					if (due.isCanceled()) {
						throw new IOException("download canceled");
					}
					if (due.isDownloadSizeExceeded()) {
						throw new IOException("download size exceeded");
					}
				}
			}
		}
	}
}
