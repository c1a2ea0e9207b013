package com.zx.zxjy.bean;

/**
 * A booked reminder for a live lesson, as the server answers a booking.
 */
public class LiveAppointment {
}
