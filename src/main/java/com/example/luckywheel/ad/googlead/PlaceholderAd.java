/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.example.luckywheel.ad.googlead;

class PlaceholderAd {
}
