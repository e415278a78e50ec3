/*
 * Wraps Android logging with a fixed tag and an optional prefix prepended to each message.
 * Messages are built only after Log.isLoggable confirms the level is enabled. The two-argument
 * constructor rejects tags over 23 characters and stores an empty prefix as null.
 */
package app.util;

import android.util.Log;

public final class TagLogger {
	public final String tag;
	public final String prefix;
	public final int level;

	public TagLogger(int level, String tag, String prefix) {
		this.level = level;
		this.tag = tag;
		this.prefix = prefix;
	}

	public void logInfo(String info) {
		// Nothing is built or logged unless the tag is enabled at that level.
		if (Log.isLoggable(tag, Log.INFO)) {
			String logMsg = this.withPrefix(info);
			Log.i(tag, logMsg);
		}
	}

	/**
	 * Checks the stored tag for ERROR and prefixes only errorMsg.
	 */
	public void logError(String info, String errorMsg, Exception e) {
		if (Log.isLoggable(tag, Log.ERROR)) {
		  String logMsg = this.withPrefix(errorMsg);
		  Log.e(info, logMsg, e);
		}
	}
	
	/**
	 * With prefix "[ble] " and message "ready" this returns "[ble] ready"; with a null prefix the
	 * message is returned unchanged.
	 */
	public String withPrefix(String logMessage) {
		if (prefix == null) {
		   return logMessage;
		} else {
			return prefix.concat(logMessage);
		}
	}
	
	/**
	 * Only level 0 prints "tag, prefix"; the two-argument constructor uses level 2, so those
	 * instances fall back to Object's toString.
	 */
	@Override
	public String toString() {
      switch(level) {
      case 0:
         return tag + ", " + prefix;
      default:
    	  return super.toString();
      }
   }
	
	/**
	 * A 24-character tag throws. A null or empty prefix becomes null, so withPrefix adds nothing.
	 */
	public TagLogger(String tag, String prefix) {
		this.level = 2;
		boolean lengthOk;
      if (tag.length() > 23) {
         lengthOk = false;
      } else {
         lengthOk = true;
      }

      if (!lengthOk) {
         Object[] args = new Object[]{tag, 23};
         throw new IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", args));
      } else {
         this.tag = tag;
         if (prefix != null && prefix.length() > 0) {
            this.prefix = prefix;
         } else {
            this.prefix = null;
         }
      }
   }
}
