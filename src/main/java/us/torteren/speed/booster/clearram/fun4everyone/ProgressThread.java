package us.torteren.speed.booster.clearram.fun4everyone;

class ProgressThread extends Thread {
	final MainActivity2ToggleListener clickListener;
	
	ProgressThread(MainActivity2ToggleListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public void run() {
		try {
			while (clickListener.activity.processCount < clickListener.activity.cleanLog.size() - 1) {
				sleep(500);
	        	clickListener.activity.runOnUiThread(new ProgressUpdateRunnable(this));
			}
		} catch (InterruptedException e) {
			// thread is interrupted so do nothing
		}
	}
}
