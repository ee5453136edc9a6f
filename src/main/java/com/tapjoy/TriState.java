package com.tapjoy;

/**
* Evaluates as true or false, or unknown.
*/
public enum TriState {

FALSE,
TRUE,
UNKNOWN;


/**
* @return An integer representing this state
* <ul>
*   <li>0: {@code FALSE}</li>
*   <li>1: {@code TRUE}</li>
*   <li>2: {@code UNKNOWN}</li>
* </ul>
*/
public final int toCode() {
switch (this) {
case FALSE:
return 0;
case TRUE:
return 1;
default: // UNKNOWN
return 2;
}
}

/**
* @return The string representation of {@link #toCode()}
*/
@Override public final String toString() {
// Prints the numeric code, so TRUE.toString() gives "1", not the constant name.
return String.valueOf(toCode());
}
}
