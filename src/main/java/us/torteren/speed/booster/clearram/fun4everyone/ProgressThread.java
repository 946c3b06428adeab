/*
 * Background thread that marks the clean log rows as done one at a time. It posts one
 * ProgressUpdateRunnable to the UI thread every 500 ms.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

class ProgressThread extends Thread {
	final MainActivity2CleanListener clickListener;
	
	ProgressThread(MainActivity2CleanListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public void run() {
		try {
			// One update per row: each ticks the next row, whenever the UI thread gets to it.
			for (int posted = 0; posted < clickListener.activity.cleanLog.size(); posted++) {
				sleep(500);
	        	// Posting is asynchronous, so the runnables change processCount, not this thread.
	        	// The loop bound rereads cleanLog.size() on every pass.
	        	clickListener.activity.runOnUiThread(new ProgressUpdateRunnable(this));
			}
		} catch (InterruptedException e) {
			// thread is interrupted so do nothing
		}
	}
}
