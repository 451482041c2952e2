/*
 * Holds country display options; the constructor turns on all three display flags and leaves the
 * default country null.
 */
package com.github.pelrarex.phoneinputview;

public final class CountryConfigurator {
   public String defaultCountry = null;
   public final Boolean displayCountryCode;
   public final Boolean displayDialingCode;
   public final Boolean displayFlag;

   public CountryConfigurator() {
      Boolean enabled = Boolean.TRUE;
      this.displayFlag = enabled;
      this.displayCountryCode = enabled;
      this.displayDialingCode = enabled;
   }
}
