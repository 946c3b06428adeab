/*
 * UI-thread step posted by ProgressThread that advances the shared processCount and refreshes the
 * clean list adapter.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

class ProgressUpdateRunnable implements Runnable {
	final ProgressThread progressThread;
	
	ProgressUpdateRunnable(ProgressThread progressThread) {
		this.progressThread = progressThread;
	}
	
	@Override
	public void run() {
		// Sets the row before incrementing, so when processCount is 0 the first run ticks row 0
		// and leaves the count at 1.
		progressThread.clickListener.activity.checkedStates.set(progressThread.clickListener.activity.processCount, true);
		progressThread.clickListener.activity.processCount++;
		progressThread.clickListener.activity.cleanAdapter.notifyDataSetChanged();
	}
}
