package com.drabelio.extra;

/**
 * Made by the border wallpaper's engine when it is created; it holds nothing.
 */
public class NTYOPGEA_bcheckedchange {
}
