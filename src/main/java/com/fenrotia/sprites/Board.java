/*
 * Holds a grid of bytes with six rows and seven columns, where 0 is empty and any other value is
 * the player number passed to placeMove. Row 0 is the top and row 5 the bottom, so pieces stack
 * upward from row 5. Callers check isLegalMove, drop a piece with placeMove and ask gameResult
 * whether a player has four in a line. undoMove takes back the highest piece of a column.
 */
package com.fenrotia.sprites;

public class Board {

    byte[][] board;

    public Board() {
        board = new byte[6][7];
        board = new byte[][]{{0, 0, 0, 0, 0, 0, 0},
                {0, 0, 0, 0, 0, 0, 0},
                {0, 0, 0, 0, 0, 0, 0},
                {0, 0, 0, 0, 0, 0, 0},
                {0, 0, 0, 0, 0, 0, 0},
                {0, 0, 0, 0, 0, 0, 0}};
    }

    /**
     * A column is open while its top cell, row 0, is empty; col must be 0 to 6 or the array access
     * throws.
     */
    public boolean isLegalMove(int col) {
        if (board[0][col] == 0)
            return true;
        return false;
    }

    /**
     * Scans the column from the bottom row up and writes the player into the first empty cell,
     * returning that row, or -1 for a full column. Example: in an empty column the piece lands in
     * row 5, and the next piece in that column lands in row 4.
     */
    public int placeMove(int col, int currentPlayer) {
        if (isLegalMove(col)) {
            for (int i = 5; i >= 0; i--)
                if (board[i][col] == 0) {
                    board[i][col] = (byte) currentPlayer;
                    return i;
                }
        }
        return -1;
    }

    /**
     * Clears the first non-empty cell found scanning down from row 0, which is the last piece
     * placed in that column; an empty column is left unchanged.
     */
    void undoMove(int col) {
        for (int i = 0; i <= 5; i++)
            if (board[i][col] != 0) {
                board[i][col] = 0;
                break;
            }
    }

    /**
     * Returns 1 or 2 when that value fills four cells in a line, 0 when there is no line and the
     * top row is full, and -1 otherwise. Each occupied cell starts four checks: a horizontal line
     * to the right, a vertical line upward, and two diagonals going up to the right and to the
     * left. Each check runs only where four cells fit on the board.
     */
    public int gameResult() {
        int aiCounter = 0, humanCounter = 0;   //pieces in row for each player

        for (int row = 5; row >= 0; row--) {
            for (int col = 0; col <= 6; col++) {
                if (board[row][col] == 0)
                    continue;
                //check horizontally
                if (col <= 3) {
                    // Counts both players over the four cells and stops at an empty one. A mixed
                    // line such as 1,2,1,1 gives counts 3 and 1, so neither reaches 4, and the
                    // counters reset before the next direction.
                    for (int i = 0; i < 4; i++) {
                        if (board[row][col + i] == 1)
                            aiCounter++;
                        else if (board[row][col + i] == 2)
                            humanCounter++;
                        else
                            break;
                    }
                    if (aiCounter == 4)
                        return 1;
                    else if (humanCounter == 4)
                        return 2;
                    else {
                        aiCounter = 0;
                        humanCounter = 0;
                    }
                }
                //check vertically
                if (row >= 3) {
                    for (int i = 0; i < 4; i++) {
                        if (board[row - i][col] == 1)
                            aiCounter++;
                        else if (board[row - i][col] == 2)
                            humanCounter++;
                        else
                            break;
                    }
                    if (aiCounter == 4)
                        return 1;
                    else if (humanCounter == 4)
                        return 2;
                    else {
                        aiCounter = 0;
                        humanCounter = 0;
                    }
                }
                //check diagonal ( / )
                if (col <= 3 && row >= 3) {
                    // Example: starting at row 5, col 0, this walks (5,0), (4,1), (3,2), (2,3).
                    for (int i = 0; i < 4; i++) {
                        if (board[row - i][col + i] == 1)
                            aiCounter++;
                        else if (board[row - i][col + i] == 2)
                            humanCounter++;
                        else
                            break;
                    }
                    if (aiCounter == 4)
                        return 1;
                    else if (humanCounter == 4)
                        return 2;
                    else {
                        aiCounter = 0;
                        humanCounter = 0;
                    }
                }
                //check diagonal ( \ )
                if (col >= 3 && row >= 3) {
                    for (int i = 0; i < 4; i++) {
                        if (board[row - i][col - i] == 1)
                            aiCounter++;
                        else if (board[row - i][col - i] == 2)
                            humanCounter++;
                        else
                            break;
                    }
                    if (aiCounter == 4)
                        return 1;
                    else if (humanCounter == 4)
                        return 2;
                    else {
                        aiCounter = 0;
                        humanCounter = 0;
                    }
                }
            }
        }

        // With no line of four, any empty top cell means a move is still possible; a full top row
        // means every cell is full.
        for (int col = 0; col < 7; col++)
            if (board[0][col] == 0)
                return -1; // game not over
        return 0; // draw
    }
}
