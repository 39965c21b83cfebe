package com.fenrotia.sprites;

public class PlayerAI {

    /**
     * Must stay above any evaluate() total: 69 windows at 5 each give at most 345, so every win
     * outranks every heuristic score.
     */
    private static final int WIN_SCORE = 1000000;
    private static final int[] COLUMN_ORDER = {3, 2, 4, 1, 5, 0, 6};   //center first, for faster pruning
    /**
     * Indexed by piece count 0 to 4; a count of 4 never scores, since minimax ends on a won board
     * before it calls evaluate().
     */
    private static final int[] WINDOW_SCORES = {0, 0, 2, 5, 0};        //by pieces in an unblocked window of four

    private Board board;
    private int level;

    public PlayerAI(Board board, int level) {
        this.board = board;
        this.level = level;
    }

    /**
    searches level moves ahead with minimax and alpha-beta pruning and
    returns the column where the computer (player 1) plays best
    */
    public int getAIMove() {
        // Stays -1 when no column is legal.
        int bestCol = -1;
        int bestScore = Integer.MIN_VALUE;
        for (int col : COLUMN_ORDER) {
            if (!board.isLegalMove(col))
                continue;
            board.placeMove(col, 1);
            // One ply is already played, hence level - 1; bestScore as alpha lets later columns
            // prune against the best found so far.
            int score = minimax(level - 1, bestScore, Integer.MAX_VALUE, false);
            board.undoMove(col);
            // A pruned column returns at most bestScore, so the strict > never picks it; ties keep
            // the earlier, more central column.
            if (bestCol == -1 || score > bestScore) {
                bestScore = score;
                bestCol = col;
            }
        }
        return bestCol;
    }

    private int minimax(int depth, int alpha, int beta, boolean aiTurn) {
        // 1 or 2 names the winner, 0 a full board, -1 play goes on; checked before depth so a win
        // at the horizon still scores as one.
        int result = board.gameResult();
        if (result == 1)
            return WIN_SCORE + depth;    //a nearer win counts for more
        else if (result == 2)
            return -WIN_SCORE - depth;   //and a nearer loss for less
        else if (result == 0)
            return 0;
        if (depth <= 0)
            return evaluate();

        // A full board already returned 0, so some column is legal and best never stays at its
        // starting extreme.
        int best = aiTurn ? Integer.MIN_VALUE : Integer.MAX_VALUE;
        for (int col : COLUMN_ORDER) {
            if (!board.isLegalMove(col))
                continue;
            board.placeMove(col, aiTurn ? 1 : 2);
            int score = minimax(depth - 1, alpha, beta, !aiTurn);
            board.undoMove(col);
            if (aiTurn) {
                best = Math.max(best, score);
                alpha = Math.max(alpha, best);
            } else {
                best = Math.min(best, score);
                beta = Math.min(beta, best);
            }
            if (alpha >= beta)
                break;
        }
        return best;
    }

    //runs of two and three that each player holds in windows of four the other has not blocked
    private int evaluate() {
        int score = 0;
        for (int row = 0; row <= 5; row++) {
            for (int col = 0; col <= 6; col++) {
                score += window(row, col, 0, 1);
                score += window(row, col, 1, 0);
                score += window(row, col, 1, 1);
                score += window(row, col, 1, -1);
            }
        }
        return score;
    }

    private int window(int row, int col, int rowStep, int colStep) {
        int lastCol = col + 3 * colStep;
        // Rows run 0 to 5 and columns 0 to 6; rowStep is never negative, so only the far row needs
        // checking. With col 4 and colStep 1, lastCol is 7 and the window is skipped.
        if (row + 3 * rowStep > 5 || lastCol < 0 || lastCol > 6)
            return 0;
        int aiCounter = 0, humanCounter = 0;
        for (int i = 0; i < 4; i++) {
            byte cell = board.board[row + i * rowStep][col + i * colStep];
            if (cell == 1)
                aiCounter++;
            else if (cell == 2)
                humanCounter++;
        }
        if (humanCounter == 0)
            return WINDOW_SCORES[aiCounter];
        else if (aiCounter == 0)
            return -WINDOW_SCORES[humanCounter];
        return 0;
    }
}
