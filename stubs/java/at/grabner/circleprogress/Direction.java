// Stand-in for the unserved at.grabner.circleprogress Direction: sweep direction of CircleProgressView.
package at.grabner.circleprogress;

public enum Direction { CW, CCW }
