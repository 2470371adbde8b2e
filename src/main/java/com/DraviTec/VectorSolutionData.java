package com.DraviTec;

import ZendeLor.outformat;

/**
 * The two sights and their solution, shared by all screens. Degrees; declination and latitude
 * north positive, GHA westward 0..360, longitude east positive.
 */
public class VectorSolutionData {

	public static double GHA1, Dec1, Ho1;
	public static double GHA2, Dec2, Ho2;

	// Running fix: Ho1 advanced, azimuth Z of body 1, course C, speed S and the run's hours
	public static double Ho12, Z, C, S, t2_t1;

	// Intersections I1 (B1, L1) and I2 (B2, L2); NaN where the circles do not meet
	public static double B1, L1, B2, L2;

	public static boolean plotFlag = false;

	public static String solutionText;

	static {
		NewVectorSolutionData();
	}

	public static void NewVectorSolutionData()
	{
		GHA1 = Dec1 = Ho1 = GHA2 = Dec2 = Ho2 = 0;
		Ho12 = Z = C = S = t2_t1 = 0;
		B1 = L1 = B2 = L2 = Double.NaN;
		solutionText = "";
	}

	/**
	 * The observer x (unit vector) lies at angle 90 - Ho from each geographic position g:
	 * x = a g1 + b g2 + c (g1 x g2), with x.g1 = sin Ho1, x.g2 = sin Ho2 and |x| = 1. Where the
	 * circles do not meet the square root is of a negative number and all is NaN.
	 */
	public static void Calculate()
	{
		double g1[] = GP(GHA1, Dec1);
		double g2[] = GP(GHA2, Dec2);
		double n[] = { g1[1]*g2[2] - g1[2]*g2[1], g1[2]*g2[0] - g1[0]*g2[2], g1[0]*g2[1] - g1[1]*g2[0] };

		double cost  = g1[0]*g2[0] + g1[1]*g2[1] + g1[2]*g2[2];
		double sin2t = 1 - cost*cost;
		double sinHo1 = Math.sin(Math.toRadians(Ho1));
		double sinHo2 = Math.sin(Math.toRadians(Ho2));

		double a = (sinHo1 - sinHo2*cost) / sin2t;
		double b = (sinHo2 - sinHo1*cost) / sin2t;
		double c = Math.sqrt((1 - a*a - b*b - 2*a*b*cost) / sin2t);

		double x1[] = new double[3], x2[] = new double[3];
		for(int k = 0; k < 3; k++)
		{
			x1[k] = a*g1[k] + b*g2[k] + c*n[k];
			x2[k] = a*g1[k] + b*g2[k] - c*n[k];
		}
		B1 = Math.toDegrees(Math.asin(x1[2]));
		L1 = Math.toDegrees(Math.atan2(x1[1], x1[0]));
		B2 = Math.toDegrees(Math.asin(x2[2]));
		L2 = Math.toDegrees(Math.atan2(x2[1], x2[0]));

		solutionText = "Sight 1: GHA = " + String.format("%.4f", GHA1) + "º  Dec = " + String.format("%.4f", Dec1)
					 + "º  Ho = " + String.format("%.4f", Ho1) + "º\n"
					 + "Sight 2: GHA = " + String.format("%.4f", GHA2) + "º  Dec = " + String.format("%.4f", Dec2)
					 + "º  Ho = " + String.format("%.4f", Ho2) + "º\n\n";

		if(Double.isNaN(B1) || Double.isNaN(L1) || Double.isNaN(B2) || Double.isNaN(L2))
			solutionText += "The circles of equal altitude do not meet.\n";
		else
			solutionText += "I1: " + outformat.D2Bstr(B1) + "  " + outformat.D2Lstr(L1) + "\n"
						  + "I2: " + outformat.D2Bstr(B2) + "  " + outformat.D2Lstr(L2) + "\n";
	}

	// Unit vector of the geographic position: latitude Dec, longitude -GHA
	private static double[] GP(double GHA, double Dec)
	{
		double B = Math.toRadians(Dec), L = Math.toRadians(-GHA);
		return new double[] { Math.cos(B)*Math.cos(L), Math.cos(B)*Math.sin(L), Math.sin(B) };
	}

	// The sights of MapsActivity's CD1996 plotting example, taken in pairs; one observer near 32 N, 15 W.
	// Moon and Kochab
	public static void Example1()
	{
		GHA1 = 52.190772;  Dec1 = -5.418728; Ho1 = 38.327021;
		GHA2 = 21.431584;  Dec2 = 74.166673; Ho2 = 47.663396;
	}

	// Kochab and Deneb
	public static void Example2()
	{
		GHA1 = 21.431584;  Dec1 = 74.166673; Ho1 = 47.663396;
		GHA2 = 294.316103; Dec2 = 45.266999; Ho2 = 28.381501;
	}

	// Deneb and Sun
	public static void Example3()
	{
		GHA1 = 294.316103; Dec1 = 45.266999;  Ho1 = 28.381501;
		GHA2 = 324.884627; Dec2 = -14.835478; Ho2 = 22.628028;
	}

	// Two altitudes above 80 degrees, worked out for an observer at 25 N, 70 W
	public static void Example_high_altitudes()
	{
		GHA1 = 68.0; Dec1 = 21.5; Ho1 = 86.047150;
		GHA2 = 73.5; Dec2 = 27.0; Ho2 = 86.272586;
	}
}
