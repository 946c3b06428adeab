/*
 * Store-page click handler for one home-screen tile.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

/** Opens the market page of the promoted app on tile index. */
class TileClickListener extends PackageInstallListener {
	
	TileClickListener(FirstActivity activity, int index) {
		// Reads tilePackages[index] once, when the listener is built; an index outside the array
		// throws here.
		super(activity, activity.tilePackages[index]);
	}
}
