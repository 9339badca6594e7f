// Replacement for LitePal (not served here): the base of the app's LitePal models.
package org.litepal.crud;

public class LitePalSupport {
}
