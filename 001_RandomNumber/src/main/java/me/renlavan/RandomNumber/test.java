/*
 * Declares public class test with no fields, methods or constructors.
 */
package me.renlavan.RandomNumber;

public class test {

}
