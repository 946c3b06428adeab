/*
 * Downloads the offer configuration in the background and copies four fields for each offer into
 * FirstActivity's preferences. It then records in the "download" flag whether that succeeded. All
 * keys come from OfferWall's static arrays, which OfferWall and Fullscreen also use to read the
 * values back.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

class JsonDownloadTask extends AsyncTask<String, Void, Boolean> {
	
	final FirstActivity activity;
	
	JsonDownloadTask(FirstActivity activity) {
		this.activity = activity;
	}
	
	protected Boolean fetchConfig(String... s) {
		JsonParser jsonParser = new JsonParser();
        JSONObject obj = jsonParser.getJsonFromUrl(OfferWall.configUrl);
        if (obj != null) {
        	try {
        		SharedPreferences.Editor editor = activity.prefs.edit();
        		String objTitle, objPackage, objDesc, objImage;
        		// The loop runs over descriptions.length, so titles, packageNames and imageNames
        		// must be at least as long.
        		for (int i = 0; i < OfferWall.descriptions.length; i++) {
        			objDesc = obj.getString(OfferWall.descriptions[i]);
        			// Any empty field returns false before commit. A partly valid config therefore
        			// saves nothing, because the earlier puts exist only in the uncommitted
        			// editor.
        			if (objDesc == null || objDesc.equals("")) {
        				return false;
        			}
        			editor.putString(OfferWall.descriptions[i], objDesc);
        			objTitle = obj.getString(OfferWall.titles[i]);
        			if (objTitle == null || objTitle.equals("")) {
        				return false;
        			}
        			editor.putString(OfferWall.titles[i], objTitle);
        			objPackage = obj.getString(OfferWall.packageNames[i]);
        			if (objPackage == null || objPackage.equals("")) {
        				return false;
        			}
        			editor.putString(OfferWall.packageNames[i], objPackage);
        			objImage = obj.getString(OfferWall.imageNames[i]);
        			if (objImage == null || objImage.equals("")) {
        				return false;
        			}
        			editor.putString(OfferWall.imageNames[i], objImage);
        		}
                editor.commit();
        	} catch (JSONException e) {
        		return false;
        	}
            return true;
        } else {
        	return false;
        }
	}
	
	protected void saveDownloadFlag(Boolean result) {
		// Written on the UI thread after the download finishes. It is true only when every field
		// of every offer was present and non-empty.
		activity.prefs.edit().putBoolean("download", result).commit();
		super.onPostExecute(result);
	}

	@Override
	protected Boolean doInBackground(String... s) {
		return fetchConfig(s);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		saveDownloadFlag(result);
	}
}
