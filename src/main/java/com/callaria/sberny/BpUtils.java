/*
 * Static helpers for display text, array unboxing and image URLs.
 */
package com.callaria.sberny;

public final class BpUtils {

	/**
	 * Null gives an empty string, zero gives "N/A", any other value gets two decimals, e.g. 3.456
	 * becomes "3.46 km".
	 */
	public static String formatDistance(Double dist){
        if(dist == null){
            return "";
        }else
        if(dist == 0){
            return "N/A";
        }else
        {
            return String.format("%.2f km",dist);
        }
	}
	
	public static short[] toShortArray(Short[] sh) {
		short[] result = new short[sh.length];
		
		for (int i = 0; i < result.length; i++) {
			result[i] = sh[i];
		}
		
		return result;
	}

    public static String buildImageUrl(String index, String zoom, int result) {
        // The file name is result followed by the first character of zoom, so an empty zoom throws
        // StringIndexOutOfBoundsException.
        return "https://www.tipping.example/ContentManagementData/android_gps_1_6/images/"+index+"/"+result+zoom.charAt(0)+".jpg";
    }
}
