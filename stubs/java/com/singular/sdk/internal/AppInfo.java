// Stand-in for Singular SDK (com.singular.sdk:singular_sdk): the app description a resolve request carries; the copies only pass it along.
package com.singular.sdk.internal;

public class AppInfo {
}
