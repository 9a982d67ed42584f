// Stand-in for the billing library's store request: only its response-code type, which the game's observer names.
package net.robotmedia.billing;

public abstract class BillingRequest {
	/** The game names this type in its observer; this stand-in never sends a response code. */
	public enum ResponseCode {
	}
}
