/*
 * Checks Board's win detection in all four directions, that a draw needs a full board, and how
 * placeMove stacks tokens and refuses a full column, on boards written straight into the byte
 * array with row 0 at the top.
 */
package com.fenrotia.sprites;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

class BoardTest {

    //a full board with no four: rows from the top
    static final String[] NO_FOUR = {"1212121", "1212121", "2121212", "2121212", "1212121", "1212121"};

    /**
     * Digit '0' is empty and '1' or '2' a player; rows not given stay empty.
     */
    static Board boardOf(String... rows) {
        Board board = new Board();
        for (int row = 0; row < rows.length; row++)
            for (int col = 0; col < 7; col++)
                board.board[row][col] = (byte) (rows[row].charAt(col) - '0');
        return board;
    }

    /**
     * Sets four cells from (row, col) by the step, so (3, 3, -1, 1) fills (3,3), (2,4), (1,5) and
     * (0,6).
     */
    private static Board four(int player, int row, int col, int rowStep, int colStep) {
        Board board = new Board();
        for (int i = 0; i < 4; i++)
            board.board[row + i * rowStep][col + i * colStep] = (byte) player;
        return board;
    }

    @Test
    void gameResultNamesThePlayerWithFourInEachDirection() {
        for (int player = 1; player <= 2; player++) {
            assertEquals(player, four(player, 0, 3, 0, 1).gameResult(), "horizontal");
            assertEquals(player, four(player, 3, 6, -1, 0).gameResult(), "vertical");
            assertEquals(player, four(player, 3, 3, -1, 1).gameResult(), "diagonal /");
            assertEquals(player, four(player, 5, 3, -1, -1).gameResult(), "diagonal \\");
        }
    }

    @Test
    void gameResultIsDrawOnlyForAFullBoard() {
        assertEquals(0, boardOf(NO_FOUR).gameResult());
        assertEquals(-1, new Board().gameResult());
        // An unfinished board gives -1, even with three in a row.
        assertEquals(-1, boardOf("0000000", "0000000", "0000000", "0000000", "0000000", "1112000").gameResult());
    }

    @Test
    void placeMoveDropsToTheLowestFreeRowAndRefusesAFullColumn() {
        Board board = new Board();
        assertEquals(5, board.placeMove(2, 2));
        assertEquals(4, board.placeMove(2, 1));

        board = boardOf(NO_FOUR);
        // Emptying the top cell of column 4 leaves one space, which placeMove fills at row 0.
        board.board[0][4] = 0;
        assertEquals(0, board.placeMove(4, 2));
        byte[][] before = copy(board);
        assertFalse(board.isLegalMove(4));
        assertEquals(-1, board.placeMove(4, 1));
        assertArrayEquals(before, board.board);
    }

    static byte[][] copy(Board board) {
        // Each row is cloned, since cloning only the outer array would share the rows.
        byte[][] copy = new byte[6][];
        for (int row = 0; row < 6; row++)
            copy[row] = board.board[row].clone();
        return copy;
    }
}
