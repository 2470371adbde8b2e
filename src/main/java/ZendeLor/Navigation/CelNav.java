package ZendeLor.Navigation;

public class CelNav {

	/**
	 * Running fix: a run of S knots for t2_t1 hours on course C raises the altitude of a body at
	 * azimuth Z by cos(C - Z) minutes of arc a mile. Degrees in and out. For example, 30 miles
	 * straight toward the body add 0.5 degree.
	 */
	public static double AdjustObservedAltitudeForMotionOfObserver(double Ho, double Z, double C,
																	double S, double t2_t1)
	{
		return(Ho + S * t2_t1 * Math.cos(Math.toRadians(C - Z)) / 60);
	}
}
