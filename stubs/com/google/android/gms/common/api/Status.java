// Stand-in for the play services' call status (code and message).
package com.google.android.gms.common.api; public final class Status { public final int U; public final String V; public Status(int code, String message) { U = code; V = message; } }
