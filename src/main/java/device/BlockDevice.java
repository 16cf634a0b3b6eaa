/*
 * Drives a storage device over a Transport by sending command objects and reading raw replies.
 * Every exchange keeps the same order: sendCommand wraps the command in a Request for slot 0, any
 * data reply is received next, and a 13-byte status reply is read last and checked for
 * COMMAND_PASSED. open runs the setup sequence, which stores the capacity reply in counter and
 * blockSize before read relies on blockSize. read splits a byte range into block-aligned read
 * commands of at most maxTransferSize bytes, and writes are ignored.
 */
package device;

import common.Checks;

import storage.Storage;
import storage.Transport;

import transfer.Request;
import transfer.Response;

import java.io.IOException;
import java.nio.ByteBuffer;

import command.Command;
import command.InquiryCommand;
import command.ModeSenseCommand;
import command.ReadCapacityCommand;
import command.ReadCommand;
import command.TestUnitReadyCommand;

import scsi.DeviceInfo;
import scsi.InquiryData;
import scsi.IntPair;

public class BlockDevice implements Storage {
  public final byte slot;
  /**
   * This default is used until readInfo accepts a reported size, and read divides by it, so it
   * must stay above zero.
   */
  public int blockSize = 512;
  /**
   * This is the byte limit for one read command, 8388608, which at 512-byte blocks allows 16384
   * blocks per command.
   */
  public int maxTransferSize = 512 * 1024 * 16;
  public long counter;
  public final Transport transport;

  public BlockDevice(Transport transport) {
    this.transport = transport;
    this.slot = 0;
  }

  /**
   * Sends an inquiry and parses the 36-byte reply into InquiryData, whose result is discarded; the
   * status is read only after the data has been consumed.
   */
  public final void configure() {
    Command command = new InquiryCommand();
    this.sendCommand(command);
    byte[] response = this.transport.receive(36);

    new InquiryData(response);
    this.checkLastStatus();
  }

  /**
   * The reply length comes from command.getLength(), and the parsed DeviceInfo is discarded.
   */
  public final void setOption() {
    ModeSenseCommand command = new ModeSenseCommand();
    command.setDisableBlockDescriptors(false);
    command.setPageControl(ModeSenseCommand.PageControl.Current);
    command.setPageCode((byte) 0x3F);
    command.setSubpageCode((byte) 0x00);

    this.sendCommand(command);
    byte[] response = this.transport.receive(command.getLength());

    new DeviceInfo(response);
    this.checkLastStatus();
  }

  /**
   * The 8-byte reply is read as two ints, and they are stored only when the second lies in
   * 1..maxTransferSize; otherwise counter and blockSize keep their old values.
   */
  public final void readInfo() {
    try {
      this.sendCommand(new ReadCapacityCommand());
      IntPair pair = new IntPair(this.transport.receive(8));

      this.checkLastStatus();
      int reportedBlockSize = pair.getSecond();
      if (reportedBlockSize > 0 && reportedBlockSize <= this.maxTransferSize) {
        this.counter = pair.getFirst();
        this.blockSize = reportedBlockSize;
      }
    } catch (IllegalArgumentException ignored) {
      // Capacity read failures are ignored; the previous values stay
    }
  }

  /**
   * Each round sends a fresh test-unit-ready command, and the loop repeats for as long as the
   * status is BUSY; the first status that is not BUSY must then be COMMAND_PASSED.
   */
  public final void waitReady() {
    Response status;
    do {
      Command command = new TestUnitReadyCommand();
      this.sendCommand(command);
      status = this.readStatus();
    } while (status.getStatus() == Response.Status.BUSY);

    this.checkPassed(status);
  }

  /**
   * readInfo sets blockSize before any read divides by it, and waitReady follows both configure
   * and setOption.
   */
  @Override
  public void open() {
    this.configure();
    this.waitReady();
    this.readInfo();
    this.setOption();
    this.waitReady();
  }

  @Override
  public void read(long offset, ByteBuffer dst) {
    // This is the number of whole blocks per command, e.g. 8388608 / 512 = 16384.
    int transportBlockSize = this.maxTransferSize / this.blockSize;

    // The offset rounds down to its block: offset 1000 with 512-byte blocks gives LBA 1.
    int startLBA = (int) (offset / this.blockSize);
    // The block count rounds up: 1300 remaining bytes give ceil(1300 / 512) = 3 blocks.
    int blocks = (int) Math.ceil((double) dst.remaining() / this.blockSize);
    // One buffer sized for a full command is reused on every round.
    byte[] buffer = new byte[transportBlockSize * this.blockSize];

    while (blocks > 0) {
      // Each round takes at most transportBlockSize blocks, and the count is narrowed to short for
      // setBlocks.
      short adapted = (short) Math.min(transportBlockSize, blocks);
      int length = adapted * blockSize;
      ReadCommand command = new ReadCommand();
      command.setLba(startLBA);
      command.setBlocks(adapted);
      command.setTransferLength(length);

      this.sendCommand(command);
      this.transport.read(buffer, 0, length);

      // Copy no more than the destination can take
      int remaining = Math.min(length, dst.remaining());
      // With 3 blocks the length is 1536, but only the 1300 bytes that dst can take are put.
      dst.put(buffer, 0, remaining);

      blocks -= adapted;
      // The status is consumed after the data and before the next command is sent.
      this.checkLastStatus();
      startLBA += adapted;
    }
  }

  @Override
  public void write(long offset, ByteBuffer src) {
    // Writing is not supported; the call does nothing
  }

  /**
   * Builds a Request from the command's opcode, the fixed slot and the command itself, and returns
   * whatever Transport.send returns.
   */
  public final int sendCommand(Command command) {
    Request request = new Request();
    request.setOpcode(command.getOpcode());
    request.setSlot(this.slot);
    request.setCommand(command);

    return this.transport.send(request);
  }

  public final void checkLastStatus() {
    this.checkPassed(this.readStatus());
  }

  /**
   * Any status other than COMMAND_PASSED, BUSY included, is passed on to Checks.fail.
   */
  public final void checkPassed(Response status) {
    if (Response.Status.COMMAND_PASSED == status.getStatus()) {
      return;
    }

    Checks.fail("device signaled error state!");
  }

  /**
   * Reads a fixed 13-byte status reply and parses it with Response.
   */
  public final Response readStatus() {
    byte[] response = this.transport.receive(13);
    return new Response(response);
  }

  @Override
  public void close() throws IOException {
    this.transport.close();
  }

  @Override
  public String getId() {
    return this.transport.getId();
  }

  @Override
  public int getBlockSize() {
    return this.blockSize;
  }
}
