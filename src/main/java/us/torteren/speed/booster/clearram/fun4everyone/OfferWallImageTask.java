/*
 * Downloads the four offer images in the background and shows them in OfferWall's image views. The
 * bitmaps are held in an array indexed like OfferWall.imageNames and images, and they are read on
 * the UI thread only after doInBackground has finished.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class OfferWallImageTask extends AsyncTask<String, Void, String> {
	
	Bitmap[] bitmaps = new Bitmap[4];
	
	final OfferWall offerWall;
	
	OfferWallImageTask(OfferWall offerWall) {
		this.offerWall = offerWall;
	}
	
	protected String loadImages(String... s) {
		String imageUrl;
        for (int i = 0; i < bitmaps.length; i++) {
        	imageUrl = offerWall.prefs.getString(OfferWall.imageNames[i], "");
        	if (!imageUrl.equals("")) {
        		bitmaps[i] = OfferWall.downloadBitmap(imageUrl);
        	}
        }
        return "";
	}
	
    protected void showImages(String s) {
    	for (int i = 0; i < bitmaps.length; i++) {
    		// Every slot is set, so a slot with no URL or a failed download receives null and
    		// shows no image.
    		offerWall.images[i].setImageBitmap(bitmaps[i]);
    	}
    	super.onPostExecute(s);
    }

	@Override
	protected String doInBackground(String... s) {
		return loadImages(s);
	}

	@Override
	protected void onPostExecute(String s) {
		showImages(s);
	}
}
