/*
 * Fetches a URL with HttpURLConnection, reads the whole response body into memory and parses it as
 * one JSON object. Every I/O or parse failure becomes a null result, so a caller needs only a null
 * check.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class JsonParser {
	
	/**
	 * Reads the body at url over HTTP as one JSON object. Returns null when it cannot be read or
	 * parsed.
	 */
	JSONObject getJsonFromUrl(String url) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			InputStream input = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Copies in 4096-byte chunks until read returns -1 at end of stream, and writes only
			// the n bytes each read actually filled.
			for (int n; (n = input.read(buffer)) != -1; ) {
				body.write(buffer, 0, n);
			}
			input.close();
			// Decodes the body as UTF-8 whatever charset the server declares. A body that is not a
			// JSON object, such as an array or plain text, throws JSONException and so returns
			// null.
			return new JSONObject(body.toString("UTF-8"));
		} catch (IOException e) {
			return null;
		} catch (JSONException e) {
			return null;
		} finally {
			// Runs on every path, including the two null returns, so the connection is always
			// released.
			if (connection != null)
				connection.disconnect();
		}
	}
}
