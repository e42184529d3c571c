/*
 * Holds the static flag that picks the red or green scheme.
 */
package com.ellebex.ellebex;

public class tConfig {
   public static  boolean bCheck = true;
}
