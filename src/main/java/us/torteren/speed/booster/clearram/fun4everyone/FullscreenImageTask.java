/*
 * Loads the first offer's image off the UI thread and places it in Fullscreen's headerImage.
 * doInBackground stores the bitmap in a field, and onPostExecute later reads that field on the UI
 * thread.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class FullscreenImageTask extends AsyncTask<String, Void, String> {
	
	Bitmap image;
	final Fullscreen activity;
	
	FullscreenImageTask(Fullscreen activity) {
		this.activity = activity;
	}
	
	protected String loadImage(String... s) {
		String imageUrl = activity.prefs.getString(OfferWall.imageNames[0], "");
		// An unset first image URL skips the download. image then stays null and the header keeps
		// its current image.
		if (!imageUrl.equals("")) {
			image = OfferWall.downloadBitmap(imageUrl);
		}
        return "";
	}
	
    protected void showImage(String s) {
    	if (image != null) {
    		activity.headerImage.setImageBitmap(image);
    	}
    	super.onPostExecute(s);
    }

	@Override
	protected String doInBackground(String... s) {
		return loadImage(s);
	}

	@Override
	protected void onPostExecute(String s) {
		showImage(s);
	}
}
