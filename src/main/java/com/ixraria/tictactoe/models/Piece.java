/*
 * Char markers for X, O and an empty square, stored in board arrays and in cells.
 */
package com.ixraria.tictactoe.models;

public class Piece {

  public static final char X = 'x';
  public static final char O = 'o';
  public static final char EMPTY = '_';
}
