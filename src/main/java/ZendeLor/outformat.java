package ZendeLor;

public class outformat {

	// Whole degrees of |x|; the sign is carried elsewhere (the N/S toggle). For example, -10.25
	// gives 10.
	public static double getDegrees(double x)
	{
		return(Math.floor(Math.abs(x)));
	}

	// The rest of |x| in minutes. For example, -10.25 gives 15.
	public static double getMinutes(double x)
	{
		return((Math.abs(x) - Math.floor(Math.abs(x)))*60);
	}

	// Latitude, e.g. "32º 23.5' N"
	public static String D2Bstr(double B)
	{
		return(DMstr(B) + (B < 0 ? " S" : " N"));
	}

	// Longitude, e.g. "15º 08.3' W"
	public static String D2Lstr(double L)
	{
		return(DMstr(L) + (L < 0 ? " W" : " E"));
	}

	// Rounded to a tenth of a minute first, so 59.96' carries into the degrees.
	private static String DMstr(double x)
	{
		long tenths = Math.round(Math.abs(x)*600);
		return(tenths/600 + "º " + String.format("%04.1f", (tenths%600)/10.0) + "'");
	}
}
